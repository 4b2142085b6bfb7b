/*
 * Same shape as FilterBean, but values is typed Object, so callers must test its runtime type
 * before casting; a wrong cast throws ClassCastException.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class FilterObjBean implements Serializable {
    private String name;
    private Object values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValues() {
        return values;
    }

    public void setValues(Object values) {
        this.values = values;
    }
}
