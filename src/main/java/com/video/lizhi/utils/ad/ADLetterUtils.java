package com.video.lizhi.utils.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.video.lizhi.server.entry.TvADEntry;

/**
 * The strip ad of the in-app letter dialog (config section "letter", CSJ). No config or a failed
 * load leaves the dialog's container as it was.
 */
public class ADLetterUtils extends ADBaseUtils {

    private static ADLetterUtils utils;

    public static ADLetterUtils ins() {
        if (utils == null) {
            utils = new ADLetterUtils();
        }
        return utils;
    }

    public void loadLetterCSJAd(Activity activity, ViewGroup adContainer) {
        TvADEntry.LetterBean letter = config().getLetter();
        if (letter == null) {
            return;
        }
        // The dialog is narrower than the screen: four fifths of its width.
        int width = pxToDp(activity, screenWidth(activity)) * 4 / 5;
        loadCSJExpress(activity, adContainer, "adLetter", csjId(letter.getHd(), letter.getIsvideo()), width, width * 211 / 375, null, 0);
    }
}
