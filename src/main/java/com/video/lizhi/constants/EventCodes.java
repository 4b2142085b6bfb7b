/*
 * Integer event codes for the EventManager bus. In these files a code goes first in
 * broadcastEvent(code, 0, 0, payload), as with EVENT_FLOAT_SHOW carrying an activity name and
 * EVENT_PRIVACY_CONFIRM carrying null. A listener sees only the int, so two constants with one
 * value are the same event to it. All are compile-time constants, so their values are copied into
 * the classes that use them.
 */
package com.video.lizhi.constants;

/**
 * 事件类型码
 */
public class EventCodes {

    /**
     * Codes are grouped loosely by numeric block rather than sorted. This first run sits around
     * 21760, which is 0x5500, so 21768 is 0x5508 and 21793 is 0x5521.
     */
    public static final int CODE_21768 = 21768;
    public static final int CODE_21769 = 21769;
    public static final int CODE_21776 = 21776;
    public static final int CODE_21873 = 21873;
    public static final int CODE_21874 = 21874;
    public static final int CODE_37017 = 37017;
    public static final int CODE_20488 = 20488;
    public static final int CODE_21888 = 21888;
    public static final int CODE_21760 = 21760;
    public static final int CODE_21761 =  21761;
    public static final int CODE_21762 = 21762;
    public static final int CODE_21763 = 21763;
    public static final int CODE_21764 = 21764;
    public static final int CODE_21765 =  21765;
    public static final int CODE_21766 = 21766;
    public static final int CODE_21767 = 21767;
    public static final int CODE_21876 =  21876;
    public static final int CODE_21880 = 21880;
    public static final int CODE_21793 = 21793;
    public static final int CODE_21794 = 21794;
    public static final int CODE_21795 = 21795;
    public static final int CODE_21796 = 21796;
    public static final int CODE_21797 = 21797;
    public static final int CODE_21798 = 21798;
    public static final int CODE_20481 = 20481;
    public static final int CODE_20482 = 20482;
    public static final int CODE_20483 = 20483;
    public static final int CODE_20484 = 20484;
    public static final int CODE_20485 = 20485;
    public static final int CODE_20486 = 20486;
    public static final int CODE_20487 = 20487;
    public static final int CODE_20489 = 20489;
    public static final int CODE_20496 = 20496;
    /**
     * CODE_20484_ALT equals CODE_20484 and CODE_20485_ALT equals CODE_20485, so a receiver cannot
     * tell either pair apart. Using both members of a pair as case labels in one switch fails to
     * compile as a duplicate label.
     */
    public static final int CODE_20484_ALT = 20484;
    public static final int CODE_20485_ALT = 20485;
    public static final int CODE_20516 = 20516;
    public static final int CODE_20517 = 20517;
    public static final int CODE_20518 = 20518;
    public static final int CODE_20519 = 20519;

    public static final int CODE_2400 = 2400;
    public static final int CODE_2384 = 2384;
    public static final int CODE_2385 = 2385;
    public static final int CODE_2386 = 2386;
    public static final int CODE_2387 = 2387;

    public static final int CODE_4097 = 4097;
    public static final int CODE_4098 = 4098;
    public static final int CODE_4099 = 4099;
    public static final int CODE_4101 = 4101;
    public static final int CODE_4102 = 4102;
    public static final int CODE_4103 = 4103;
    public static final int CODE_4104 = 4104;
    public static final int CODE_4112 =  4112;
    public static final int CODE_4113 =  4113;
    public static final int CODE_4114 =  4114;
    public static final int CODE_4115 =  4115;
    public static final int CODE_2354 =  2354;
    public static final int CODE_2355 = 2355;
    public static final int CODE_2356 = 2356;
    public static final int CODE_2357 = 2357;
    public static final int CODE_2358 = 2358;
    public static final int CODE_2359 = 2359;
    public static final int CODE_2360 = 2360;
    public static final int CODE_2361 = 2361;
    public static final int CODE_2368 = 2368;
    public static final int CODE_2369 = 2369;
    public static final int CODE_2370 = 2370;
    public static final int CODE_2371 = 2371;
    public static final int CODE_2372 = 2372;
    /**
     * Two above EVENT_PRIVACY_CONFIRM, which is 9782548. 9782549 is not used in this class.
     */
    public static final int CODE_9782550 = 9782550;

    public static final int CODE_16385 = 16385;
    public static final int CODE_16386 = 16386;

    /**
     * The trailing notes give the hex form: 36864 is 0x9000 and each step of one adds one. So the
     * unannotated 36883 is 0x9013, 36889 is 0x9019 and 36899 is 0x9023.
     */
    public static final int CODE_36864 = 36864;//0x00009000
    public static final int CODE_36865 = 36865;//0x00009001
    public static final int CODE_36866 = 36866;//0x00009002
    public static final int CODE_36867 = 36867;//0x00009003
    public static final int CODE_36869 = 36869;//0x00009005
    public static final int CODE_36870 = 36870;//0x00009006
    public static final int CODE_36873 = 36873;//0x00009009
    public static final int CODE_36882 = 36882;//0x00009012
    public static final int CODE_36883 = 36883;
    public static final int CODE_36887 = 36887;//0x00009017
    public static final int CODE_36888 = 36888;//0x00009018

    public static final int CODE_36889 = 36889;
    public static final int CODE_36899 = 36899;

    public static final int CODE_32774 = 32774;//0x00008006
    /**
     * Follows the same 0x8000 block as 32774, so 32777 is 0x8009.
     */
    public static final int CODE_32777 = 32777;
    public static final int CODE_348262 = 348262;//0x00055066

    /**
     * These lie just above 65535, so they need more than 16 bits; 65537 is 0x10001. An int holds
     * them, but a short or char would not.
     */
    public static final int CODE_65537 = 65537;
    public static final int CODE_65539 = 65539;
    public static final int CODE_65540 = 65540;
    public static final int CODE_65543 = 65543;
    public static final int CODE_65553 = 65553;
    public static final int CODE_65554 = 65554;
    public static final int CODE_65555 = 65555;
    public static final int CODE_65556 = 65556;
    public static final int CODE_65558 = 65558;
    public static final int CODE_65559 = 65559;

    public static final int CODE_67585 = 67585;//0x00010801
    public static final int CODE_67586 = 67586;//0x00010802
    public static final int CODE_67587 = 67587;//0x00010803
    public static final int CODE_12290 = 12290;//0x00003002
    public static final int CODE_12294 = 12294;//0x00003006
    public static final int CODE_12304 = 12304;//0x00003010
    public static final int CODE_12308 = 12308;//0x00003014
    public static final int CODE_12310 = 12310;//0x00003016
    public static final int CODE_12311 = 12311;//0x00003017
    /**
     * Continues the annotated 0x3000 block without notes: 12321 is 0x3021, 12328 is 0x3028 and
     * 12340 is 0x3034.
     */
    public static final int CODE_12321 = 12321;
    public static final int CODE_12328 = 12328;
    public static final int CODE_12336 = 12336;
    public static final int CODE_12337 = 12337;
    public static final int CODE_12338 = 12338;
    public static final int CODE_12340 = 12340;
    public static final int CODE_6153 = 6153;
    public static final int CODE_6180 = 6180;
    public static final int CODE_6229 = 6229;
    public static final int CODE_6230 = 6230;
    public static final int CODE_6231 = 6231;
    public static final int CODE_2374 = 2374;

    public static final int CODE_2375 = 2375;
    public static final int CODE_2377 = 2377;
    public static final int CODE_4370 = 4370;
    public static final int CODE_4371 = 4371;
    public static final int CODE_4385 = 4385;
    public static final int CODE_4386 = 4386;
    public static final int CODE_4387 = 4387;
    public static final int CODE_6145 = 6145;
    public static final int CODE_6146 = 6146;
    public static final int CODE_701 = 701;
    public static final int CODE_702 = 702;
    public static final int CODE_10349 = 10349;
    public static final int CODE_10350 = 10350;
    public static final int CODE_10351 = 10351;


    /**
     * EVENT_FLOAT_SHOW follows at 328294, one above this. ActivityTracker.showFloatView broadcasts
     * it with the activity's local class name as payload before adding the button.
     */
    public static final int CODE_328293 = 328293;
    //展示悬浮返回按钮
    public static final int EVENT_FLOAT_SHOW = 328294;
    //隐私弹框确认
    public static final int EVENT_PRIVACY_CONFIRM = 9782548;

    /**
     * Extends the run from the top of the class: 21799 is 0x5527 and 21808 is 0x5530.
     */
    public static final int CODE_21799 = 21799;
    public static final int CODE_21800 = 21800;
    public static final int CODE_21801 = 21801;
    public static final int CODE_21808 =  21808;
}
