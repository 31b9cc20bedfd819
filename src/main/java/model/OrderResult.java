/*
 * ApiResponse with an untyped payload; only the code field is added here.
 */
package model;

/** The server's answer to a redeem order: code 0, else the message. */
public class OrderResult extends brareRel.ApiResponse<Object> {
    public int code;
}
