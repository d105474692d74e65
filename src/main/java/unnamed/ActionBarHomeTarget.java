package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;

/**
 * Finds an action bar element and points the showcase at it. targetType 0 is home, 1 is title or
 * spinner, 2 is the menu child with id homeViewId, and 6 is the overflow button.
 */
final class ActionBarHomeTarget implements Runnable {
    final ShowcaseHelper showcaseView;
    final Activity activity;
    final int targetType;
    final int homeViewId;

    ActionBarHomeTarget(ShowcaseHelper showcaseHelper, Activity hostActivity) {
        showcaseView = showcaseHelper;
        activity = hostActivity;
        targetType = 0;
        homeViewId = 0;
    }

    @Override
    public final void run() {
        int identifier;
        View findViewById = activity.findViewById(0x102002c);
        // If the fixed id finds nothing, try the "abs__home" and then the "home" ids from the app
        // package. getIdentifier returns 0 when a name is absent.
        if (findViewById == null) {
            identifier = activity.getResources().getIdentifier("abs__home", "id", activity.getPackageName());
            if (identifier == 0) {
                identifier = activity.getResources().getIdentifier("home", "id", activity.getPackageName());
            }
            if (identifier != 0) {
                findViewById = activity.findViewById(identifier);
            }
        }
        if (findViewById != null) {
            ViewParent parent;
            Class<? extends ViewParent> cls;
            Class<?> actionBarViewClass;
            // The walk starts at the home view's grandparent and climbs until a class name
            // contains "ActionBarView". Reaching the root throws.
            for (parent = findViewById.getParent().getParent(); parent != null && !parent.getClass().getSimpleName().contains("ActionBarView"); parent = parent.getParent()) {
            }
            if (parent == null) {
                throw new IllegalStateException("Cannot find ActionBarView for Activity!");
            }
            cls = parent.getClass();
            // mActionMenuPresenter is read from this superclass, not from the runtime class.
            actionBarViewClass = cls.getSuperclass();
            Field declaredField;
            Object obj;
            // the action bar internals are reached through reflection on their private fields
            switch (targetType) {
                case 0:
                    // 17 is centre on both axes.
                    showcaseView.pointTo(findViewById, 17);
                    return;
                case 1:
                    try {
                        Field declaredField2 = cls.getDeclaredField("mTitleView");
                        declaredField2.setAccessible(true);
                        findViewById = (View) declaredField2.get(parent);
                        if (findViewById != null) {
                            showcaseView.pointTo(findViewById, 17);
                            return;
                        }
                        // A null title falls back to the spinner. If both are null, nothing is
                        // pointed at.
                        declaredField2 = cls.getDeclaredField("mSpinner");
                        declaredField2.setAccessible(true);
                        findViewById = (View) declaredField2.get(parent);
                        if (findViewById != null) {
                            showcaseView.pointTo(findViewById, 17);
                            return;
                        }
                        return;
                    } catch (NoSuchFieldException e) {
                        return;
                    } catch (IllegalAccessException e2) {
                        return;
                    }
                case 2:
                case 6:
                    try {
                        // Types 2 and 6 share the presenter lookup. Type 6 stops at the overflow
                        // button.
                        Field declaredField2 = actionBarViewClass.getDeclaredField("mActionMenuPresenter");
                        declaredField2.setAccessible(true);
                        Object obj3 = declaredField2.get(parent);
                        if (targetType == 6) {
                            declaredField = obj3.getClass().getDeclaredField("mOverflowButton");
                            declaredField.setAccessible(true);
                            findViewById = (View) declaredField.get(obj3);
                            if (findViewById != null) {
                                showcaseView.pointTo(findViewById, 17);
                                return;
                            }
                            return;
                        }
                        declaredField2 = obj3.getClass().getSuperclass().getDeclaredField("mMenuView");
                        declaredField2.setAccessible(true);
                        obj = declaredField2.get(obj3);
                        // How many superclass steps up mChildren is declared depends on which
                        // implementation backs the menu view.
                        if (obj.getClass().toString().contains("com.actionbarsherlock")) {
                            declaredField2 = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mChildren");
                        } else if (obj.getClass().toString().contains("android.support.v7")) {
                            declaredField2 = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mChildren");
                        } else {
                            declaredField2 = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("mChildren");
                        }
                        declaredField2.setAccessible(true);
                        Object[] children = (Object[]) declaredField2.get(obj);
                        int length = children.length;
                        identifier = 0;
                        // The first non-null child whose id equals homeViewId wins. With no match,
                        // nothing is pointed at.
                        while (identifier < length) {
                            obj = children[identifier];
                            if (obj != null) {
                                View view = (View) obj;
                                if (view.getId() == homeViewId) {
                                    showcaseView.pointTo(view, 17);
                                    return;
                                }
                            }
                            identifier++;
                        }
                        return;
                    } catch (IllegalAccessException e3) {
                        return;
                    } catch (NoSuchFieldException e4) {
                        return;
                    } catch (NullPointerException e5) {
                        throw new RuntimeException("insertShowcaseViewWithType() must be called after or during onCreateOptionsMenu() of the host Activity");
                    }
                default:
                    return;
            }
        }
    }
}
