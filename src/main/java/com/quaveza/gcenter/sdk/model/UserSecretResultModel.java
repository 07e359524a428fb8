/*
 * Holds the user's yes-or-no answer to the service agreement and privacy policy prompt; instances
 * come only from newInstance, which sets the flag through the chaining setter.
 */
package com.quaveza.gcenter.sdk.model;

import java.io.Serializable;

/**
 * app设置:用户服务协议&隐私政策同意结果Model
 */
public class UserSecretResultModel implements Serializable {
  private boolean isAgree;

  private UserSecretResultModel() {
  }

  public static UserSecretResultModel newInstance(boolean isAgree) {
    return new UserSecretResultModel().setIsAgree(isAgree);
  }

  public boolean isAgree() {
    return isAgree;
  }

  public UserSecretResultModel setIsAgree(boolean agree) {
    isAgree = agree;
    return this;
  }

}
