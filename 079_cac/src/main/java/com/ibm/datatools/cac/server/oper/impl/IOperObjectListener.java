/*
 * Callback for changes to operation objects; ELEMENT_REFRESH is the only event type defined.
 */
package com.ibm.datatools.cac.server.oper.impl;

public interface IOperObjectListener
{
    public interface EventTypeEnumeration
    {
        public byte ELEMENT_REFRESH = 0;

        public byte ENUMERATION_LENGTH = ELEMENT_REFRESH + 1;
    }

    public void notifyChanged(IOperObject oper_object, int event_type);
}
