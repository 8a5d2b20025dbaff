package com.ibm.datatools.cac.server.oper.util;

import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.IOperObjectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the console's views that an object of a data server was refreshed. A listener registers
 * for one object, or for every object with null.
 */
public class RefreshManager
{
    private static final RefreshManager INSTANCE = new RefreshManager();

    private static class Registration
    {
        final IOperObject object;
        final IOperObjectListener listener;

        Registration(IOperObject object, IOperObjectListener listener)
        {
            this.object = object;
            this.listener = listener;
        }
    }

    private final List<Registration> registrations = new ArrayList<Registration>();

    public static RefreshManager getInstance()
    {
        return INSTANCE;
    }

    public synchronized void AddListener(IOperObject object, IOperObjectListener listener)
    {
        registrations.add(new Registration(object, listener));
    }

    public synchronized void removeListener(IOperObject object, IOperObjectListener listener)
    {
        for (int i = registrations.size() - 1; i >= 0; i--)
        {
            Registration r = registrations.get(i);
            if (r.listener == listener && r.object == object)
            {
                registrations.remove(i);
            }
        }
    }

    /**
     * Notifies the listeners of the object and those of every object that it was refreshed.
     */
    public void refresh(IOperObject object)
    {
        List<IOperObjectListener> listeners = new ArrayList<IOperObjectListener>();
        synchronized (this)
        {
            for (Registration r : registrations)
            {
                if (r.object == null || r.object == object)
                {
                    listeners.add(r.listener);
                }
            }
        }
        for (IOperObjectListener l : listeners)
        {
            l.notifyChanged(object, IOperObjectListener.EventTypeEnumeration.ELEMENT_REFRESH);
        }
    }
}
