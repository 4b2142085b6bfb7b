/*
 * Empty public class with no fields or methods.
 */
package com.video.lizhi.future.user.activity;

public class EmptyPlaceholder {
}
