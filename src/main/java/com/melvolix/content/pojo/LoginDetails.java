/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.melvolix.content.pojo;

public class LoginDetails {
}
