/*
 * Empty Serializable type for an event's custom fields; since it declares no fields, Gson drops
 * any JSON members given to it.
 */
package edu.brareren.common.models.events.localist;

import java.io.Serializable;

public class CustomFields implements Serializable {
}
