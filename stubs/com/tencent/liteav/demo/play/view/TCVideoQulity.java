/*
 * Stand-in for com.tencent.liteav.demo.play.view.TCVideoQulity of the Tencent SuperPlayer UI
 * module: one entry of a quality (definition) list.
 */
package com.tencent.liteav.demo.play.view;

public class TCVideoQulity {

    /** Rate name, e.g. the server's def_rate. */
    public String name;
    /** Title shown to the user. */
    public String title;
    /** Play URL of this quality; empty when a switch goes by name. */
    public String url;
}
