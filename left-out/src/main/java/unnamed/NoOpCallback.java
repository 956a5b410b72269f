/*
 * A base progress listener whose onProgress ignores every item and progress value it receives.
 */
package unnamed;

import com.bykv.vk.openvk.ycx.ycx.ycx.sya.sya;

public abstract class NoOpCallback implements ProgressListener {
   @Override
   public void onProgress(sya item, int progress) {
   }
}
