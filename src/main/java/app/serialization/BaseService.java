/*
 * Abstract Android Service base that adds only a DEFAULT_FLAGS constant of zero.
 */
package app.serialization;

import android.app.Service;

public abstract class BaseService extends Service {
   public static final int DEFAULT_FLAGS = 0;
}
