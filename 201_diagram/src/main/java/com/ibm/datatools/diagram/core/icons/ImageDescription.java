package com.ibm.datatools.diagram.core.icons;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Class which describes icons for some of the regularly occurring elements of
 * the GMF tabs.
 * 
 **/
public class ImageDescription
{

	/**
	 * Creates an URL from a string
	 * 
	 * @param url
	 * @return {@link ImageDescriptor} from the url
	 */
	private static ImageDescriptor getDescriptor(String url)
	{
		try
		{
			// The URL is resolved against this plug-in's icons folder, so a name such as
			// "diagram.gif" must be a file path relative to that folder.
			return ImageDescriptor.createFromURL(new URL(
					"platform:/plugin/com.ibm.datatools.diagram.core/icons/" //$NON-NLS-1$
							+ url));
		}
		catch (MalformedURLException e)
		{
			// A malformed URL is only printed here, and callers receive null rather than an
			// exception, so every getter below may return null.
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return an {@link ImageDescriptor}, for a generic icon representing a
	 *         Diagram
	 */
	public static ImageDescriptor getDiagramDescriptor()
	{
		return getDescriptor("diagram.gif");//$NON-NLS-1$
	}

	/**
	 * @return a {@link ImageDescriptor}, for an icon representing an ERDiagram
	 */
	public static ImageDescriptor getERDiagramDescriptor()
	{
		return getDescriptor("erdiagram.gif");//$NON-NLS-1$
	}

	/**
	 * @return a {@link ImageDescriptor}, for an icon representing an
	 *         ERDiagramOverview
	 */
	public static ImageDescriptor getERDiagramOverviewDescriptor()
	{
		return getDescriptor("erdiagram_overview.gif"); //$NON-NLS-1$
	}

	/**
	 * @return a {@link ImageDescriptor} for the filtering icon added to
	 *         ERDiagram and ERDiagramOverview icons when the diagram has
	 *         filtering
	 */
	public static ImageDescriptor getERDiagramFilteringDescriptor()
	{
		return getDescriptor("filtered_g.gif"); //$NON-NLS-1$
	}

	/**
	 * @return a {@link ImageDescriptor} for the sorting icon added to
	 *         ERDiagram and ERDiagramOverview icons when the diagram has
	 *         sorting
	 */
	public static ImageDescriptor getERDiagramSortingDescriptor()
	{
		return getDescriptor("sorted_g.gif"); //$NON-NLS-1$
	}

}
