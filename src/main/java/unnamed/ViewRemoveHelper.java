/*
 * Calls a listener once a view leaves a parent ViewGroup. With a known child, a hierarchy listener
 * on the parent watches for that child's removal. Without one, a zero-size marker view is added to
 * the parent and its own removal listener forwards to the caller's listener. Exceptions thrown by
 * the caller's listener are caught and dropped in both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

/**
 * Notifies a listener when a view is removed from its parent
 */
public class ViewRemoveHelper {

	public static void timeRemoveCheck(final ViewGroup parent, final ObservableRemoveView.OnRemoveListener onRemovelistener) {
		long currentTimeMillis = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718879L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static void attachRemoveListener(final ViewGroup parent, final View child, final ObservableRemoveView.OnRemoveListener onRemovelistener) {
		long currentTimeMillis = System.currentTimeMillis();
		// A null parent registers nothing, so the listener is never called.
		if (parent != null) {
			// a known child: watch the parent for its removal
			if (child != null) {
				// A ViewGroup holds one hierarchy listener, so this replaces any listener the
				// parent already had.
				parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

					@Override
					public void onChildViewAdded(View parentView, View child) {
						long currentTimeMillis = System.currentTimeMillis();
						long elapsed = System.currentTimeMillis() - currentTimeMillis;
						if (elapsed > 1710904718879L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{},
									new byte[]{}));
						}
					}

					@Override
					public void onChildViewRemoved(View parentView, View removedChild) {
						long startMillis = System.currentTimeMillis();
						// The removed child is compared by identity, so removals of other children
						// of the same parent are ignored.
						if (onRemovelistener != null && child == removedChild) {
							// Catching here keeps a failing listener from escaping into the
							// parent's removal call.
							try {
								onRemovelistener.onRemove();
							} catch (Exception e) {
								//don't deal with it
							}
						}
						long elapsed = System.currentTimeMillis() - startMillis;
						if (elapsed > 1710904718879L) {
							System.out.println(elapsed + StringDecoder.decode(new byte[]{},
									new byte[]{}));
						}
					}
				});
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1710904718879L) {
					System.out.println(elapsed
							+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				// Returning here keeps the known-child path from also adding a marker view.
				return;
			}

			// no child given: add an empty marker view that reports its own removal
			ObservableRemoveView observableRemoveView = new ObservableRemoveView(parent.getContext());
			// These two ints are width and height, so the marker is added with a 0 by 0 size.
			parent.addView(observableRemoveView,0,0);
			observableRemoveView.setRemoveListener(()-> {
					long startMillis = System.currentTimeMillis();
					if (onRemovelistener != null) {
						try {
							onRemovelistener.onRemove();
						} catch (Exception e) {
							//don't deal with it
						}
					}
					long elapsed = System.currentTimeMillis() - startMillis;
					if (elapsed > 1710904718879L) {
						System.out.println(elapsed
								+ StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
			});
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904718879L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
