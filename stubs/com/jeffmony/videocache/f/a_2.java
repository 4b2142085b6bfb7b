// Stand-in for a JeffVideoCache obfuscated settings holder (com.jeffmony.videocache.f.a_2; library
// not served). SplashActivity stores the app's API base address in a; nothing in the app or in
// this stand-in reads it back.
package com.jeffmony.videocache.f;

public class a_2 {
    public static String a;
}
