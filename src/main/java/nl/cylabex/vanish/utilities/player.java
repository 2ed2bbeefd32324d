/*
 * Declares an empty class with no fields or methods.
 */
package nl.cylabex.vanish.utilities;

public class player {
}
