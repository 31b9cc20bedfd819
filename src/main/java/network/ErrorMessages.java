/*
 * Holds three shared message strings, each built once at class load through codec.StringDecoder.
 */
package network;

public class ErrorMessages {

	public final static String RELOGIN_MUST_DELAY = codec.StringDecoder.decode(new byte[]{},"");

	public final static String CFC_MISMATCHED = codec.StringDecoder.decode(new byte[]{},"");

	public final static String MUST_UPDATE = codec.StringDecoder.decode(new byte[]{},"");
}
