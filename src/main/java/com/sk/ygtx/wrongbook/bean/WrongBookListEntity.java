/*
 * Declares a class with no fields or methods, so instances hold no data.
 */
package com.sk.ygtx.wrongbook.bean;

public class WrongBookListEntity {

}
