/*
 * Declares an empty class with no fields or methods; room rows bind through
 * RoomsBuildingListHolder instead.
 */
package edu.brareren.rooms.adapters;

public class RoomsRoomListHolder {
}
