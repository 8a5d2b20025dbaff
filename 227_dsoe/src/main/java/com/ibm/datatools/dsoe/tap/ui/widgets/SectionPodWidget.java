/*
 * Builds one section of a pod from its template and then feeds data to the section's child
 * widgets. create makes the composite, applies the section's layout, and builds one child per
 * template entry through PodWidgetFactory. It keeps each child and its entry at the same index of
 * two lists. initialize walks both lists together, picks each child's value and runs it through a
 * convertor class when the entry names one. create must run before initialize, clear or dispose
 * can reach any child.
 */
package com.ibm.datatools.dsoe.tap.ui.widgets;

import com.ibm.datatools.dsoe.tap.core.model.IData;
import com.ibm.datatools.dsoe.tap.ui.model.BaseWidgetInfo;
import com.ibm.datatools.dsoe.tap.ui.model.ITransformer;
import com.ibm.datatools.dsoe.tap.ui.model.SectionInfo;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A section of a pod: a composite laid out by the section's grid layout holding the widgets its
 * template names. Each widget is given the context value named by its source (the section's own
 * value when it names none), passed through its convertor when it names one.
 */
public class SectionPodWidget implements IPodWidget
{
	private static final String CLASSNAME = SectionPodWidget.class.getName();

	private Composite composite = null;

	/**
	 * Children in template order; entry i of infos belongs to child i, so the two lists are only
	 * ever appended together.
	 */
	private List<IPodWidget> widgets = new ArrayList<IPodWidget>();

	private List<BaseWidgetInfo> infos = new ArrayList<BaseWidgetInfo>();

	public Control create(Composite parent, FormToolkit toolkit, int style, BaseWidgetInfo widgetInfo, KeyListener keyListener)
	{
		this.composite = toolkit.createComposite(parent, style);
		// Info that is not a SectionInfo gives an empty composite with no children, so the later
		// initialize, clear and dispose calls do nothing.
		if (!(widgetInfo instanceof SectionInfo))
			return this.composite;
		SectionInfo section = (SectionInfo) widgetInfo;
		if (section.getLayout() != null)
			this.composite.setLayout(PodWidgetFactory.genLayout(section.getLayout()));
		for (BaseWidgetInfo info : section.getWidgets())
		{
			IPodWidget widget = PodWidgetFactory.genPodWidget(info.getClassName());
			// An entry the factory turns into no widget is skipped and added to neither list,
			// which keeps the indexes paired.
			if (widget == null)
				continue;
			Control control = widget.create(this.composite, toolkit, PodWidgetFactory.genControlStyle(info.getStyle()), info, keyListener);
			// Layout data is set only when the child returned a control and the entry names layout
			// data.
			if (control != null && info.getLayoutData() != null)
				control.setLayoutData(PodWidgetFactory.genGridData(info.getLayoutData()));
			this.widgets.add(widget);
			this.infos.add(info);
		}
		return this.composite;
	}

	public void initialize(Map<String, IData> context, IData data, BaseWidgetInfo widgetInfo, String database, String messageProfix)
	{
		for (int i = 0; i < this.widgets.size(); i++)
		{
			BaseWidgetInfo info = this.infos.get(i);
			IData value = data;
			// When the entry names a source, that context entry replaces the section's own data;
			// with a null context the child gets null, not the section's data.
			if (!Utility.isEmptyString(info.getSource()))
				value = context == null ? null : context.get(info.getSource());
			if (!Utility.isEmptyString(info.getConvertor()))
			{
				try
				{
					// The convertor class is loaded and instantiated again on every initialize, so
					// it needs a public no-argument constructor. Any failure, such as a missing
					// class, a failed cast or a throwing transform, is traced when tracing is on,
					// and the child then gets null.
					ITransformer transformer = (ITransformer) Class.forName(info.getConvertor()).newInstance();
					value = transformer.transform(context, value, database, messageProfix);
				}
				catch (Throwable e)
				{
					if (Utility.isTraceEnabled())
						Utility.exceptionLogTrace(e, CLASSNAME, "initialize", e.getMessage() + "");
					value = null;
				}
			}
			this.widgets.get(i).initialize(context, value, info, database, messageProfix);
		}
	}

	public void clear()
	{
		for (IPodWidget widget : this.widgets)
			widget.clear();
	}

	public void dispose()
	{
		for (IPodWidget widget : this.widgets)
			widget.dispose();
	}

	public Control getControl()
	{
		return this.composite;
	}
}
