/*
 * Stand-in for NCalendar (com.necer, not served by the registries here): a month calendar view.
 */
package com.necer.enumeration;

/**
 * Why the selected date changed: the first layout, a tap on a day, or a move to another month.
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE
}
