package edu.brareren.common.models.events.localist;

import java.io.Serializable;

/**
 * Declares no fields, so Gson keeps none of the keys under geo. Only an empty object results.
 * Nothing reads its contents.
 */
public class Geo implements Serializable {
}
