package unnamed;

/**
 * Marks the object a SharedElementCallbackAdapter is built around.
 */
interface AdSource {
}
