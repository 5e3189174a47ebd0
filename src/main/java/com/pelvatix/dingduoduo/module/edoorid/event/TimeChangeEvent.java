/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.pelvatix.dingduoduo.module.edoorid.event;

public class TimeChangeEvent {
}
