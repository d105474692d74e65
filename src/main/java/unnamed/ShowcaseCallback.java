/*
 * Callback type that receives the ShowcaseHelper it concerns.
 */
package unnamed;

public interface ShowcaseCallback {

    void onShowcase(ShowcaseHelper showcaseView);
}
