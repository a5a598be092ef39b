package com.melvolix.andorid.app.melvolix.model;

/**
 * An attraction in a DestinationItem's list.
 */
public class ThingsToDoItem {
}
