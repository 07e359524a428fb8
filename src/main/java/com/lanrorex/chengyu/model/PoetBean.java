/*
 * Serializable model holding one poet's author name for the poet list.
 */
package com.lanrorex.chengyu.model;

import java.io.Serializable;

public class PoetBean implements Serializable {
    public String author;


}
