/*
 * Builds "javascript:" URL strings for a web view to run. buildAdInjectScript gets a CSS class
 * name from the video address through getFullscreenButtonClass. When a class is found, it returns
 * a script that adds an empty touchend listener to the first element of that class and hides the
 * first element of one fixed class. buildDispatchClickScript returns a script that fires a
 * touchend event on the first element of one fixed class, whatever address it is given.
 */
package com.video.lizhi.future.video.activity;

import com.nextjoy.library.log.AppLogger;

/**
 * Js注入
 */
public class AdJsInjector {

    /**
     * 生成注入js
     */
    public String buildAdInjectScript(String videoUrl){
        // A null result means no known host matched, and the else branch then returns a bare
        // "javascript:" with no statements.
        String injectMethodName = getFullscreenButtonClass(videoUrl);
        AppLogger.debug("拿到方法注入"+injectMethodName);
        if(injectMethodName != null){
            // Both strings run as one script, so if the page has no element of the class, eles[0]
            // is undefined, addEventListener throws in the page and the hiding statements after it
            // do not run.
            String script = "var eles = document.getElementsByClassName('"+injectMethodName+"'); "+"var ele = eles[0];"+"ele.addEventListener('touchend',function(){console.log();});";
            String adElement = "var eles1 = document.getElementsByClassName('lbzDaoliu');" +
                    "eles1[0].setAttribute('style','display:none;');" +
                    "var eles2=console.isLogde();";
            return "javascript:"+script+adElement;

        }else{
            return "javascript:";
        }
    }

    /**
     * 根据视频地址返回全屏按钮的class
     */
    public  String getFullscreenButtonClass(String videoUrl){
        // The checks run in order and the first substring hit wins, so an address containing both
        // "youku" and "qq" yields "x-zoomin". Matching is case sensitive, and a null videoUrl
        // throws NullPointerException.
        if(videoUrl.contains("letv") || videoUrl.contains(".le.")){
            return "hv_ico_screen";
        }else if(videoUrl.contains("youku")){
            return "x-zoomin";
        }else if(videoUrl.contains("bilibili")){
            return "icon-widescreen";
        }else if(videoUrl.contains("qq")){
            return "tvp_fullscreen_button";
        }else{
            return null;
        }
    }

    /**
     * 向全屏按钮派发touchend事件的js
     */
    public String buildDispatchClickScript(String videoUrl) {
        // videoUrl is not read. The class is fixed to the one returned for "letv" or ".le."
        // addresses, and any exception inside dispatch is shown with alert.
        String c =  "javascript:  function dispatch(el, type){" +
                "        try{" +
                "            var evt = document.createEvent('Event');" +
                "            evt.initEvent(type,true,true);" +
                "            el.dispatchEvent(evt);" +
                "        }catch(e){alert(e)};" +
                "    } var eles1 = document.getElementsByClassName('hv_ico_screen');dispatch(eles1[0],'touchend');";
        return c;
    }
}
