package org.cocos2dx.javascript.model;

import java.io.Serializable;

/**
 * Answer to the video-show callback: callback_flag asks the app to send the register event.
 */
public class AdCollectBean implements Serializable {
    public boolean callback_flag;
}
