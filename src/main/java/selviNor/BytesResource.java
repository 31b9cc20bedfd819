package selviNor;

import com.appsflyer.glide.load.engine.aRniypi_carrom_2;
import com.appsflyer.glide.util.tfX5IjF_carrom_2;

public class BytesResource implements aRniypi_carrom_2<byte[]> {
  private final byte[] bytes;

  @Override
  public Object get() {
    return getBytes();
  }

  public BytesResource(byte[] bytes) {
    this.bytes = tfX5IjF_carrom_2.checkNotNull(bytes);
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
