package com.ibm.datatools.aqt.ui.jface;

import com.ibm.datatools.aqt.utilities.OperatingSystemUtility;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;

/**
 * Class that provides tool tips in SWT {@link ColumnViewer}s that can contain
 * clickable links.
 */
public class ColumnViewerLinkToolTipSupport
    extends ColumnViewerToolTipSupport
{
    @SuppressWarnings("nls")
    private static final String COPYRIGHT =
        "*************************************************************\n" +
        "Licensed Materials - Property of Sample Vendor\n" +
        "5697-DA6\n" +
        "(C) Copyright Sample Vendor 2010, 2016.\n" +
        "US Government Users Restricted Rights -\n" +
        "Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
        "Contract with Sample Vendor\n" +
        "*************************************************************";

    /**
     * Callback for a link selected in a link-style tool tip; it is called after the tool tip is
     * hidden.
     */
    public interface ILinkSelectionListener
    {
        /**
         * The event is wrapped from the link widget's Selection event, cell is the cell the tool
         * tip belongs to, and viewerComposite is the tool tip's parent composite.
         */
        void linkSelected(
            SelectionEvent selectionEvent, ViewerCell cell, Composite viewerComposite);
    }

    /** Tool tip style that marks tool tips rendered with a link widget. */
    public static final int LINK_STYLE = -1;

    /**
     * Invoked on every link selection without a null check, so the listener passed at construction
     * must not be null.
     */
    private final ILinkSelectionListener mLinkListener;



    /**
     * Protected because enableFor creates the instance; the superclass constructor registers it
     * with the viewer's control.
     */
    protected ColumnViewerLinkToolTipSupport(final ColumnViewer viewer, final int style,
        final boolean manualActivation, final ILinkSelectionListener linkListener)
    {
        super(viewer, style, manualActivation);
        mLinkListener = linkListener;
        // tool tips with a link must stay visible on mouse down events
        setHideOnMouseDown(false);
    }



    /**
     * Enables extended tool tips with links for the given viewer and tool tip style.
     *
     * @param linkListener Listener notified when a link is selected in the tool tips.
     */
    public static void enableFor(
        final ColumnViewer viewer, final int style, final ILinkSelectionListener linkListener)
    {
        // Creating an instance will register the extended tool tip support with
        // the viewer's control, so "new" is enough.
        new ColumnViewerLinkToolTipSupport(viewer, style, false, linkListener);
    }



    /**
     * Enables extended tool tips with links for the given viewer.
     *
     * @param linkListener See {@link #enableFor(ColumnViewer, int, ILinkSelectionListener)}.
     */
    public static void enableFor(
        final ColumnViewer viewer, final ILinkSelectionListener linkListener)
    {
        // Creating an instance will register the extended tool tip support with
        // the viewer's control, so "new" is enough.
        new ColumnViewerLinkToolTipSupport(viewer, 2, false, linkListener);
    }



    @SuppressWarnings("hiding")
    @Override
    protected Composite createViewerToolTipContentArea(
        final Event event, final ViewerCell cell, final Composite parent)
    {
        // Only cells whose tool tip style is LINK_STYLE get a Link widget; every other style keeps
        // the default content from the superclass.
        if (getStyle(event) == LINK_STYLE)
        {
            // The shift is set on every link tool tip, so it also applies to later tool tips of
            // other styles shown by this support.
            if (OperatingSystemUtility.isLinux())
            {
                setShift(new Point(-6, -6));
            }
            else
            {
                setShift(new Point(0, 0));
            }

            final Composite composite = new Composite(parent, SWT.NONE);

            final FillLayout layout = new FillLayout(SWT.VERTICAL);
            composite.setLayout(layout);

            // One listener serves both Selection and MouseUp on the link; the cell and parent
            // passed to the link listener come from this call.
            Listener linkListener = new Listener()
            {
                /*
                 * (non-Javadoc)
                 * @see org.eclipse.swt.widgets.Listener#handleEvent(org.eclipse.swt.widgets.Event)
                 */
                @Override
                public void handleEvent(Event linkEvent)
                {
                    switch (linkEvent.type)
                    {

                        // A click on plain text outside a link hides the tool tip, which
                        // setHideOnMouseDown(false) would otherwise keep open.
                        case SWT.MouseUp:
                        {
                            // mouse released on the tool tip, hide it
                            hide();
                            break;
                        }

                        // The tool tip is hidden before the listener is notified, so the listener
                        // works with no tool tip open.
                        case SWT.Selection:
                        {
                            // link selected, hide the tool tip and notify the listener
                            hide();
                            mLinkListener.linkSelected(new SelectionEvent(linkEvent), cell,
                                parent);
                            break;
                        }

                        default:
                        {
                            break;
                        }
                    }

                }
            };

            final Link link = new Link(composite, SWT.NONE);
            link.addListener(SWT.Selection, linkListener);
            link.addListener(SWT.MouseUp, linkListener);

            // Each attribute is copied only when the label provider supplies one, so the Link
            // keeps its own default for any that are null.
            final Color backgroundColor = getBackgroundColor(event);
            if (backgroundColor != null)
            {
                link.setBackground(backgroundColor);
            }

            final Image backgroundImage = getBackgroundImage(event);
            if (backgroundImage != null)
            {
                link.setBackgroundImage(backgroundImage);
            }

            final Font font = getFont(event);
            if (font != null)
            {
                link.setFont(font);
            }

            final Color foregroundColor = getForegroundColor(event);
            if (foregroundColor != null)
            {
                link.setForeground(foregroundColor);
            }

            // The text is given to Link.setText, so anchor tags in it become clickable links.
            final String text = getText(event);
            if (text != null)
            {
                link.setText(text);
            }

            return composite;
        }

        return super.createViewerToolTipContentArea(event, cell, parent);
    }

}
