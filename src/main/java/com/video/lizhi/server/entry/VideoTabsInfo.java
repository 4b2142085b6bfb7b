/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.video.lizhi.server.entry;

import java.io.Serializable;

public class VideoTabsInfo implements Serializable {
}
