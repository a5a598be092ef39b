/*
 * Lets the user edit the room list of a hotel request: add rooms, remove rooms and change the
 * adult and child counts per room. onCreate reads the MelvolixHotelRequestPojo from the
 * hotel_request_object extra and keeps its room list in mHotelRooms. HotelRoomsAdapter shows that
 * same list, and its row buttons change the HotelRoom objects in place. Done writes the list back
 * into the request and returns it under finalHotelRequest with RESULT_OK, while close returns
 * RESULT_CANCELED with no extras.
 */
package com.melvolix.andorid.app.melvolix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melvolix.andorid.app.melvolix.R;
import com.melvolix.andorid.app.melvolix.utils.Utils;
import com.melvolix.hotels.pojo.MelvolixHotelRequestPojo;
import com.melvolix.hotels.pojo.HotelRoom;

import java.util.ArrayList;
import java.util.List;

public class SelectHotelRoomActivity extends AppCompatActivity implements View.OnClickListener {

	private List<HotelRoom> mHotelRooms;
	private ListView mHotelRoomsListView;
	private HotelRoomsAdapter mHotelRoomsAdapter;
	private MelvolixHotelRequestPojo mHotelRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hotel_room_selector);

		mHotelRoomsListView = (ListView) findViewById(R.id.room_list_view);

		Button addMore = (Button) findViewById(R.id.add_more_button);
		Button done = (Button) findViewById(R.id.done_button);
		Button close = (Button) findViewById(R.id.hotel_room_selector_close);

		getSupportActionBar().hide();

		addMore.setOnClickListener(this);
		done.setOnClickListener(this);
		close.setOnClickListener(this);

		// The extra must be present and hold a MelvolixHotelRequestPojo. mHotelRooms is the list
		// from getRooms, and every add, delete and count change goes into it.
		mHotelRequest = (MelvolixHotelRequestPojo) getIntent().
				getSerializableExtra("hotel_request_object");
		mHotelRooms = mHotelRequest.getRooms();
		loadRoomsData(mHotelRooms);

	}

	/**
	 * The first call creates and attaches the adapter; later calls hand it the list and ask the
	 * ListView to redraw. Every caller in this class passes mHotelRooms, so updates only refresh
	 * the rows.
	 */
	private void loadRoomsData(List<HotelRoom> hotelRooms) {

		if (mHotelRoomsAdapter != null) {
			mHotelRoomsAdapter.updateHotelRoomsData(hotelRooms);
			mHotelRoomsAdapter.notifyDataSetChanged();
		} else {
			mHotelRoomsAdapter = new HotelRoomsAdapter(this,
					R.layout.hotel_room_list_view_item, hotelRooms);
			mHotelRoomsListView.setAdapter(mHotelRoomsAdapter);
		}

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.add_more_button:
				addNewHotelRoom();
				break;
			case R.id.done_button:
				doneRooms();
				break;
			case R.id.hotel_room_selector_close:
				Intent closeIntent = new Intent();
				setResult(RESULT_CANCELED, closeIntent);
				finish();
				break;
		}
	}

	/**
	 * setRooms puts the edited list back on the request before the request is placed in the result
	 * Intent.
	 */
	private void doneRooms() {

		mHotelRequest.setRooms(mHotelRooms);
		Intent intent = new Intent();
		intent.putExtra("finalHotelRequest", mHotelRequest);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * A new room starts with 2 adults and one child aged 5; this relies on getChildrenAge
	 * returning a list, not null, for a new HotelRoom. Reloading shows it as the last row, e.g.
	 * Room 3 when two rooms exist.
	 */
	private void addNewHotelRoom() {
		HotelRoom hotelRoom = new HotelRoom();
		hotelRoom.setAdultsCount(2);
		hotelRoom.getChildrenAge().add(5);
		mHotelRooms.add(hotelRoom);
		loadRoomsData(mHotelRooms);
	}

	/**
	 * Keeps its own reference to the room list and overrides getCount and getItem to read it, so
	 * the rows follow the list set by updateHotelRoomsData rather than the one given to the
	 * ArrayAdapter constructor.
	 */
	private class HotelRoomsAdapter extends ArrayAdapter<HotelRoom> {

		private final Context context;
		private List<HotelRoom> mHotelRoomListAdap;

		public HotelRoomsAdapter(Activity context, int resource, List<HotelRoom> hotelRooms) {

			super(context, resource, hotelRooms);
			this.context = context;
			this.mHotelRoomListAdap = hotelRooms;
		}

		@Override
		public int getCount() {
			return mHotelRoomListAdap.size();
		}

		@Override
		public HotelRoom getItem(int position) {
			return mHotelRoomListAdap.get(position);
		}

		public void updateHotelRoomsData(List<HotelRoom> hotelRooms) {
			this.mHotelRoomListAdap = hotelRooms;
		}

		/**
		 * Rows are recycled with a HotelRoomHolder kept in the view's tag, so findViewById runs
		 * only when a row is first inflated. The labels and all five click listeners are set again
		 * on every bind, replacing those from the row's earlier position, so each button acts on
		 * the room at the current position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final HotelRoom hotelRoom = getItem(position);
			final HotelRoomHolder holder;
			// first check to see if the view is null. if so, we have to inflate it.
			// to inflate it basically means to render, or show, the view.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).
						inflate(R.layout.hotel_room_list_view_item, parent, false);
				holder = new HotelRoomHolder();
				holder.mRoomNumber = (TextView) convertView.findViewById(R.id.room_number);
				holder.mAdultNumber = (TextView) convertView.findViewById(R.id.no_of_adult);
				holder.mChildrenNumber = (TextView) convertView.findViewById(R.id.no_of_children);
				holder.mAddAdultButton = (ImageView) convertView.findViewById(R.id.add_adult_button);
				holder.mDeleteAdultButton = (ImageView) convertView.findViewById(R.id.delete_adult_button);
				holder.mAddChildButton = (ImageView) convertView.findViewById(R.id.add_child_button);
				holder.mDeleteChildButton = (ImageView) convertView.findViewById(R.id.delete_child_button);
				holder.mDeleteRoomButton = (ImageView) convertView.findViewById(R.id.delete_room_button);
				convertView.setTag(holder);
			} else {
				holder = (HotelRoomHolder) convertView.getTag();
			}

			// Room labels come from the position, so they renumber after a delete: removing Room 2
			// of 3 turns the old Room 3 into Room 2.
			holder.mRoomNumber.setText("Room " + (position + 1));
			holder.mAdultNumber.setText(hotelRoom.getAdultsCount() + "");
			// The child count shown is the size of the age list, and 0 whenever Utils.isNotEmpty
			// rejects that list.
			if (Utils.isNotEmpty(hotelRoom.getChildrenAge())) {
				holder.mChildrenNumber.setText(hotelRoom.getChildrenAge().size() + "");
			} else {
				holder.mChildrenNumber.setText(0 + "");
			}

			holder.mAddAdultButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Changes the HotelRoom object itself and updates only this row's text,
					// without notifyDataSetChanged.
					HotelRoom room = getItem(position);
					int adultCount = room.getAdultsCount() + 1;
					room.setAdultsCount(adultCount);
					holder.mAdultNumber.setText(adultCount + "");
				}
			});

			holder.mDeleteAdultButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					HotelRoom room = getItem(position);
					int adultCount = room.getAdultsCount() - 1;
					// At least one adult is kept: with 1 adult a tap computes 0, shows the toast
					// and changes nothing.
					if (adultCount <= 0) {
						Toast.makeText(SelectHotelRoomActivity.this, "Number of Adults cannot be less than 1", Toast.LENGTH_LONG)
								.show();
					} else {
						room.setAdultsCount(adultCount);
						holder.mAdultNumber.setText(adultCount + "");
					}
				}
			});

			holder.mAddChildButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					HotelRoom room = getItem(position);
					// Each added child gets age 5. When the age list fails Utils.isNotEmpty, a new
					// one-element list replaces it instead of appending to it.
					if (Utils.isNotEmpty(room.getChildrenAge())) {
						room.getChildrenAge().add(5);
						holder.mChildrenNumber.setText(room.getChildrenAge().size() + "");
					} else {
						ArrayList<Integer> childrenAges = new ArrayList<>();
						childrenAges.add(5);
						room.setChildrenAge(childrenAges);
						holder.mChildrenNumber.setText(room.getChildrenAge().size() + "");
					}
				}
			});

			holder.mDeleteChildButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					HotelRoom room = getItem(position);
					// With no children the toast is shown and nothing is removed, so the count
					// does not go below 0.
					if (Utils.isNotEmpty(room.getChildrenAge())) {
						room.getChildrenAge().remove(0); // Always remove first child!
						holder.mChildrenNumber.setText(room.getChildrenAge().size() + "");
					} else {
						Toast.makeText(SelectHotelRoomActivity.this, "Number of Children cannot be less than 0",
								Toast.LENGTH_LONG).show();
					}
				}
			});

			holder.mDeleteRoomButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					HotelRoom room = getItem(position);
					// Removes by position from mHotelRooms, which the adapter also reads, then
					// reloads so the rows and their labels are rebuilt.
					mHotelRooms.remove(position);
					loadRoomsData(mHotelRooms);
				}
			});
			return convertView;
		}
	}

	/**
	 * Caches a row's views so a recycled row skips findViewById; getView stores it with setTag and
	 * reads it back with getTag.
	 */
	private class HotelRoomHolder {

		private TextView mRoomNumber;
		private TextView mAdultNumber;
		private TextView mChildrenNumber;

		private ImageView mAddAdultButton;
		private ImageView mDeleteAdultButton;

		private ImageView mAddChildButton;
		private ImageView mDeleteChildButton;

		private ImageView mDeleteRoomButton;
	}
}
