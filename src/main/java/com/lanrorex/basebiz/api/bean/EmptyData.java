package com.lanrorex.basebiz.api.bean;

/**
 * The data of an answer that carries none.
 */
public class EmptyData {
}
