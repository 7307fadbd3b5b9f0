/*
 * Application subclass that adds nothing to the default startup.
 */
package elveVel.sa;

public class Application extends android.app.Application {

  @Override
  public void onCreate() {
    super.onCreate();
  }

}
