/*
 * Finds a view in the host activity's action bar and hands it to ShowcaseHelper.pointTo with
 * centre gravity, when run as a Runnable. It first locates the home view, then climbs its
 * ancestors to the action bar container. From there it reads private fields by reflection to reach
 * the title, spinner, overflow button or a menu item view, chosen by targetType. Fields it cannot
 * find or read make it return without pointing anywhere. A null in the menu path becomes a
 * RuntimeException telling the caller to wait for the options menu.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;

final class ActionBarHomeTarget implements Runnable {
    final ShowcaseHelper showcaseView;
    final Activity activity;
    /**
     * Selects the target: 0 is the home view, 1 the title or spinner, 2 a menu item whose id
     * equals homeViewId, and 6 the overflow button; other values do nothing. The constructor sets
     * this and homeViewId to 0, so run takes the home view path.
     */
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
        View target = activity.findViewById(android.R.id.home);
        // If android.R.id.home finds nothing, try the "abs__home" and then the "home" ids from the
        // app package. getIdentifier returns 0 when a name is absent.
        if (target == null) {
            identifier = activity.getResources().getIdentifier("abs__home", "id", activity.getPackageName());
            if (identifier == 0) {
                identifier = activity.getResources().getIdentifier("home", "id", activity.getPackageName());
            }
            if (identifier != 0) {
                target = activity.findViewById(identifier);
            }
        }
        if (target != null) {
            ViewParent parent;
            Class<? extends ViewParent> cls;
            Class<?> actionBarViewClass;
            // Starts two levels above the home view and climbs until it reaches a class whose
            // simple name contains ActionBarView. Matching by a simple-name substring accepts such
            // a class whatever its package.
            for (parent = target.getParent().getParent(); parent != null && !parent.getClass().getSimpleName().contains("ActionBarView"); parent = parent.getParent()) {
            }
            if (parent == null) {
                throw new IllegalStateException("Cannot find ActionBarView for Activity!");
            }
            cls = parent.getClass();
            // getDeclaredField sees only the exact class it is called on. So title and spinner
            // fields are read through cls, while mActionMenuPresenter is looked up one level
            // higher, on its superclass.
            actionBarViewClass = cls.getSuperclass();
            Field overflowField;
            Object obj;
            // the action bar internals are reached through reflection on their private fields
            switch (targetType) {
                case 0:
                    showcaseView.pointTo(target, Gravity.CENTER);
                    return;
                case 1:
                    try {
                        Field field = cls.getDeclaredField("mTitleView");
                        field.setAccessible(true);
                        // The title view wins; the spinner is tried only when the title field
                        // holds null.
                        target = (View) field.get(parent);
                        if (target != null) {
                            showcaseView.pointTo(target, Gravity.CENTER);
                            return;
                        }
                        field = cls.getDeclaredField("mSpinner");
                        field.setAccessible(true);
                        target = (View) field.get(parent);
                        if (target != null) {
                            showcaseView.pointTo(target, Gravity.CENTER);
                            return;
                        }
                        return;
                    } catch (NoSuchFieldException e) {
                        return;
                    } catch (IllegalAccessException e) {
                        return;
                    }
                case 2:
                case 6:
                    try {
                        Field field = actionBarViewClass.getDeclaredField("mActionMenuPresenter");
                        field.setAccessible(true);
                        Object presenter = field.get(parent);
                        if (targetType == 6) {
                            overflowField = presenter.getClass().getDeclaredField("mOverflowButton");
                            overflowField.setAccessible(true);
                            target = (View) overflowField.get(presenter);
                            if (target != null) {
                                showcaseView.pointTo(target, Gravity.CENTER);
                                return;
                            }
                            return;
                        }
                        // mMenuView is declared on the presenter's superclass, not on the
                        // presenter's own class.
                        field = presenter.getClass().getSuperclass().getDeclaredField("mMenuView");
                        field.setAccessible(true);
                        obj = field.get(presenter);
                        // mChildren sits a different number of superclasses above the menu view
                        // class depending on its package: four levels for ActionBarSherlock, three
                        // for the support v7 library and two otherwise.
                        if (obj.getClass().toString().contains("com.actionbarsherlock")) {
                            field = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mChildren");
                        } else if (obj.getClass().toString().contains("android.support.v7")) {
                            field = obj.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("mChildren");
                        } else {
                            field = obj.getClass().getSuperclass().getSuperclass().getDeclaredField("mChildren");
                        }
                        field.setAccessible(true);
                        Object[] children = (Object[]) field.get(obj);
                        int length = children.length;
                        identifier = 0;
                        // Reuses identifier as the loop index. The first non-null child whose id
                        // equals homeViewId becomes the target, and no match leaves the showcase
                        // unmoved.
                        while (identifier < length) {
                            obj = children[identifier];
                            if (obj != null) {
                                View view = (View) obj;
                                if (view.getId() == homeViewId) {
                                    showcaseView.pointTo(view, Gravity.CENTER);
                                    return;
                                }
                            }
                            identifier++;
                        }
                        return;
                    } catch (IllegalAccessException e) {
                        return;
                    } catch (NoSuchFieldException e) {
                        return;
                    } catch (NullPointerException e) {
                        // A null presenter, menu view or child array lands here, and it is
                        // rethrown as an error that names the required call order.
                        throw new RuntimeException("insertShowcaseViewWithType() must be called after or during onCreateOptionsMenu() of the host Activity");
                    }
                default:
                    return;
            }
        }
    }
}
