package com.ibm.datatools.aqt.ui.widgets;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;

/**
 * This factory allows building buttons which open up a menu for a list of {@link IAction}s when
 * clicked.
 */
public class PopupMenuButtonFactory {

    /**
     * Created once per JVM and shared by all buttons; built with the first button's display and
     * foreground color.
     */
    private static ImageData cDropDownImageData;
    private static Image cDropDownImage;

    /**
     * Builds a button displaying a menu when clicked with the given actions.
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style the button may have
     * @param actions
     *            the actions which must be displayed when the button is clicked
     * @return the built button
     */
    public static Button createButton(Composite parent, int style, IAction... actions) {
        // Plain buttons get an arrow painted on top by the listener; extension buttons show an
        // image instead.
        Button button = new Button(parent, SWT.PUSH | style);
        new MyButtonListener(button, false, actions);
        return button;
    }


    /**
     * Builds a button displaying an arrow and displaying a menu when clicked with the given actions.
     * 
     * @param parent
     *            the parent composite
     * @param style
     *            the style the button may have
     * @param actions
     *            the actions which must be displayed when the button is clicked
     * @return the built button
     */
    public static Button createExtensionButton(Composite parent, int style, IAction... actions) {
        Button button = new Button(parent, SWT.PUSH | style);
        button.setImage(getDropDownImage(button));
        new MyButtonListener(button, true, actions);
        return button;
    }


    /**
     * One instance per button, kept reachable only through the button and action listeners it
     * registers; it drops them again when the button is disposed.
     */
    static class MyButtonListener implements Listener, IPropertyChangeListener {

        private MenuManager mMenuManager;
        private Button mButton;
        private Color mGray;
        private final boolean mIsExtensionButton;

        /**
         * Computed once and shared, so every instance's gray uses the RGB read on first
         * construction.
         */
        private static RGB cGrayRGB;

        MyButtonListener(Button b, boolean isExtensionButton, IAction... actions) {
            mIsExtensionButton = isExtensionButton;
            mButton = b;
            mButton.addListener(SWT.Dispose, this);
            mButton.addListener(SWT.Selection, this);
            if (!isExtensionButton) {
                // Only plain buttons paint their own arrow; extension buttons already carry the
                // drop-down image.
                mButton.addListener(SWT.Paint, this);
            }

            mMenuManager = new MenuManager();
            boolean enable = false;
            for (IAction action : actions) {
                mMenuManager.add(action);
                action.addPropertyChangeListener(this);
                // The button starts enabled only if at least one action is enabled; with no
                // actions it stays disabled.
                enable = enable || action.isEnabled();
            }

            mButton.setEnabled(enable);

            // the system color may already be disposed; fall back to a fixed gray
            if (cGrayRGB == null) {
                Color systemGray = b.getDisplay().getSystemColor(SWT.COLOR_GRAY);
                if (!systemGray.isDisposed()) {
                    cGrayRGB = systemGray.getRGB();
                } else {
                    cGrayRGB = new RGB(192, 192, 192);
                }
            }

            // A Color owned by this listener, freed on dispose, unlike the shared system color.
            mGray = new Color(b.getDisplay(), cGrayRGB);
        }


        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.
         * PropertyChangeEvent)
         */
        public void propertyChange(PropertyChangeEvent event) {
            if (event.getProperty().equals(IAction.ENABLED)) {
                // When one action becomes disabled, the button is disabled only if no menu item is
                // enabled any more.
                if (!(Boolean) event.getNewValue()) {
                    boolean shouldDisable = true;

                    for (IContributionItem i : mMenuManager.getItems()) {
                        if (i.isEnabled()) {
                            shouldDisable = false; // there is at least one enabled
                            break;
                        }
                    }

                    if (shouldDisable) {
                        mButton.setEnabled(false);
                    }
                } else if (!mButton.isEnabled()) {
                    mButton.setEnabled(true);
                }
            }
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
         */
        public void handleEvent(Event event) {
            Button b = (Button) event.widget;
            switch (event.type) {
                case SWT.Dispose: {
                    // remove 'this' from listener list
                    b.removeListener(SWT.Dispose, this);
                    b.removeListener(SWT.Selection, this);
                    b.removeListener(SWT.Paint, this);

                    // remove 'this' from IActions
                    for (IContributionItem item : mMenuManager.getItems()) {
                        ((ActionContributionItem) item).getAction().removePropertyChangeListener(this);
                    }
                    mMenuManager.dispose();
                    mMenuManager = null;
                    mButton = null;
                    mGray.dispose();
                    mGray = null;
                    break;
                }
                case SWT.Selection: {
                    // shows the menu
                    Menu m = mMenuManager.createContextMenu(b);
                    boolean showing = m.isVisible();
                    if (!showing) {
                        if (mIsExtensionButton) {
                            // An extension button places its menu under its left neighbour; this
                            // requires the button not to be its parent's first child, or index i -
                            // 1 is -1.
                            Control[] children = b.getParent().getChildren();
                            for (int i = 0; i < children.length; i++) {
                                if (children[i] == b) {
                                    Point size = children[i - 1].getSize();
                                    // Maps the bottom-left corner of the control to display
                                    // coordinates, so the menu opens just below it.
                                    m.setLocation(b.getDisplay().map(children[i - 1], null, 0, size.y));
                                    break;
                                }
                            }
                        } else {
                            Point size = b.getSize();
                            m.setLocation(b.getDisplay().map(b, null, 0, size.y));
                        }
                    }
                    m.setVisible(!showing);
                    break;
                }
                case SWT.Paint: {
                    Rectangle bounds = b.getBounds();
                    int halfHeight = bounds.height / 2;
                    int[] points = new int[6];
                    // The arrow is a triangle 6 px wide and 3 px tall, ending 8 px from the right
                    // edge; for a 30x24 button its points are (16,10), (22,10), (19,13).
                    points[0] = bounds.width - 1 - 7 - 6;
                    points[1] = halfHeight - 2;
                    points[2] = bounds.width - 1 - 7;
                    points[3] = halfHeight - 2;
                    points[4] = bounds.width - 1 - 7 - 3;
                    points[5] = halfHeight + 1;
                    if (b.isEnabled()) {
                        Color c = event.display.getSystemColor(SWT.COLOR_BLACK);
                        event.gc.setBackground(c);
                        event.gc.setForeground(c);
                    } else {
                        event.gc.setBackground(mGray);
                        event.gc.setForeground(mGray);
                    }
                    event.gc.drawPolygon(points);
                    event.gc.fillPolygon(points);

                    break;
                }
            }
        }

    }

    /**
     * 
     * @param button
     *            the button on which the resulting image will be displayed
     * @return a downward arrow as {@link ImageData}
     */
    public static ImageData getDropDownData(Button button) {
        if (cDropDownImageData == null) {

            Image image = null;

            // the menu arrow is drawn into an image and converted to an ImageData object
            // so that the transparent color of this ImageData (used for the menu arrow)
            // is the most corresponding color to the button background

            GC gc = null;
            try {
                // The 7x4 image holds a downward triangle: rows of width 7, 5, 3 and 1.
                image = new Image(button.getDisplay(), 7, 4);
                gc = new GC(image);
                gc.setForeground(button.getForeground());
                gc.drawLine(0, 0, 6, 0);
                gc.drawLine(1, 1, 5, 1);
                gc.drawLine(2, 2, 4, 2);
                gc.drawLine(3, 3, 3, 3);

                cDropDownImageData = image.getImageData();
                // Pixel (0,3) is never drawn, so it still holds the image's background, which
                // becomes the transparent color and leaves only the arrow visible.
                cDropDownImageData.transparentPixel = cDropDownImageData.getPixel(0, 3);
            } finally {
                if (gc != null) {
                    gc.dispose();
                }
                if (image != null) {
                    image.dispose();
                }
            }
        }
        return cDropDownImageData;
    }


    /**
     * 
     * @param button
     *            the button whose display is used to create the image
     * @return an {@link Image} which is a dropdown arrow
     */
    public static Image getDropDownImage(Button button) {
        // Recreated after dispose(), and the shared ImageData keeps the first button's colors.
        if (cDropDownImage == null || cDropDownImage.isDisposed()) {
            cDropDownImage = new Image(button.getDisplay(), getDropDownData(button));
        }
        return cDropDownImage;
    }

    /**
     * Disposes the Images stored in the Factory.
     */
    public static void dispose() {
        // Only the Image is freed; the cached ImageData and the shared gray RGB are kept.
        if (cDropDownImage != null) {
            cDropDownImage.dispose();
            cDropDownImage = null;
        }
    }

}
