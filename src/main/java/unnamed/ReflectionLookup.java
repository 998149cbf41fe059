/*
 * Supplies a value chosen by kind: a random number, reflective SQLite methods, an
 * InputMethodManager field state, Unit or TRUE. Reflection failures return null or an unavailable
 * state instead of throwing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ImmLeaksCleaner;

import java.lang.reflect.Method;

public final class ReflectionLookup implements ValueSupplier {
    public final int kind;

    public ReflectionLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createValue() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                RandomHolder holder = RandomSource.provider;
                // nextInt(2147418112) gives 0 to 2147418111, and adding 65536 shifts that to 65536
                // through 2147483647, so the result never overflows and is never below 65536.
                return RandomSource.provider.random().nextInt(2147418112) + 65536;
            }
            case 1:
                try {
                    // Looks up a hidden SQLiteDatabase method and returns null if it is missing or
                    // cannot be opened.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable th) {
                    return null;
                }
            case 2:
                try {
                    String[] names = SqliteReflection.names;
                    // Builds on the stored threadSession method: beginTransaction is looked up on
                    // its return type with int, listener, int and CancellationSignal parameters,
                    // and null comes back if any step fails.
                    Method threadSession = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSession != null) {
                        Class<?> cls = threadSession.getReturnType();
                        if (cls != null) {
                            Class cls2 = Integer.TYPE;
                            return cls.getDeclaredMethod("beginTransaction", cls2, SQLiteTransactionListener.class, cls2, CancellationSignal.class);
                        }
                    }
                } catch (Throwable th2) {

                }
                return null;
            case 3: {
                int cleanerState = ImmLeaksCleaner.s;
                ImmFieldState state;
                // If any of the fields is missing, NoSuchFieldException yields the unavailable
                // state instead of a new one.
                try {
                    InputMethodManager.class.getDeclaredField("mServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("mNextServedView").setAccessible(true);
                    InputMethodManager.class.getDeclaredField("").setAccessible(true);
                    state = new ImmFieldState();
                } catch (NoSuchFieldException e) {
                    state = ImmFieldState.unavailable;
                }
                return state;
            }
            case 4:
                return unit;
            case 5:
                return unit;
            // Kinds 6 and above, and negative kinds, return TRUE.
            default:
                return Boolean.TRUE;
        }
    }

    public ReflectionLookup(SupplierOwner owner, int kind) {
        this.kind = kind;
    }
}
