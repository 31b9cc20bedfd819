/*
 * Wraps a byte array as a Glide Resource: get returns the stored array directly, getSize reports
 * its length in bytes, and recycle releases nothing.
 */
package selviNor;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource<byte[]> {
  private final byte[] bytes;

  @Override
  public byte[] get() {
    return getBytes();
  }

  public BytesResource(byte[] bytes) {
    this.bytes = LanmeVio.Checks.checkNotNull(bytes);
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  public byte[] getBytes() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Nothing happens.
  }
}
