/*
 * An empty public class with no members, state or behaviour.
 */
package com.video.wanmei.wxapi;

public class PayEntryMarker {
}
