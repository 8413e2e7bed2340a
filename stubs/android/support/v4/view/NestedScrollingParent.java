/*
 * Stands in for the support library's android.support.v4.view.NestedScrollingParent (support-compat,
 * not on Maven Central), the interface that SmartRefreshLayout 2.0.6 declares it implements; the
 * layout has the methods itself, so nothing is declared here.
 */
package android.support.v4.view;

public interface NestedScrollingParent {
}
