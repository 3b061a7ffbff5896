/*
 * Supplies location-related answers to the ad slot contract on top of the shared application
 * holder. Priority and sort order are fixed at -1, the current city is read from the user info
 * held by the UserService registered in ModuleRegistry, and async preparation reports failure
 * right away.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class LocationModule extends BaseApplicationHolder
    implements AdSlotProvider {
  @Override public int getPriority(Context context) {
    long j = System.currentTimeMillis();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904719139L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    // The context is ignored; -1 is returned in every case.
    return -1;
  }

  @Override public void setApplication(Application application) {
    long j = System.currentTimeMillis();
    super.setApplication(application);
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904719139L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }

  @Override public String getCurrentCity() {
    long j = System.currentTimeMillis();
    // The city is looked up on every call rather than cached, so it reflects whatever user info
    // the service holds at that moment.
    UserInfo userInfo = ModuleRegistry.getInstance(UserService.class).getUserInfo();
    // With no user info available, the method returns null, so callers must handle a null city.
    if (userInfo != null) {
      String currentCity = userInfo.getCurrentCity();
      long currentTimeMillis = System.currentTimeMillis() - j;
      if (currentTimeMillis > 1710904719139L) {
        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return currentCity;
      }
      return currentCity;
    }
    j = System.currentTimeMillis() - j;
    if (j > 1710904719139L)
      System.out.println(j + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return null;
  }

  @Override public int getSortOrder(Context context) {
    long j = System.currentTimeMillis();
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904719139L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
    return -1;
  }

  @Override public void prepareAsync(Context param1Context,
      ResultCallback<Boolean> paramResultCallback) {
    long j = System.currentTimeMillis();
    // A null callback is skipped. Otherwise onFailure is called synchronously before this method
    // returns, and no success value is ever delivered from this method.
    if (paramResultCallback != null)
      paramResultCallback.onFailure(StringDecoder.decode(new byte[] {}, new byte[] {}));
    long l1 = System.currentTimeMillis() - j;
    if (l1 > 1710904719139L)
      System.out.println(l1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
  }
}
