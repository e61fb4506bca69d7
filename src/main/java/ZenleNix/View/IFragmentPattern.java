/*
 * Empty marker interface, with no methods, implemented by the FragmentPattern base fragment.
 */
package ZenleNix.View;

public interface IFragmentPattern {
}
