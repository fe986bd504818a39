package edu.brareren.directory.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import edu.brareren.common.models.directory.DirectoryResult;
import edu.brareren.directory.R;
import edu.brareren.directory.adapters.DirectorySearchAdapter;
import edu.brareren.directory.helpers.DirectoryFavoritesHelper;


/**
 * Detail screen for one directory person passed in through the arguments bundle. Shows the name,
 * title and department, a phone row that opens the dialer, an email row that opens a mail chooser,
 * and a star that saves or removes the person from the favorites.
 */
public class DirectoryPersonFragment extends Fragment {

    View view;
    DirectoryResult person;

    public DirectoryPersonFragment() {

    }

    public static DirectoryPersonFragment newInstance(DirectoryResult person) {
        Bundle args = new Bundle();
        args.putSerializable("person", person);
        DirectoryPersonFragment fragment = new DirectoryPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are kept when the fragment is recreated, so the person is always there.
        person = (DirectoryResult) getArguments().getSerializable("person");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_directory_person, container, false);

        TextView nameTextView = view.findViewById(R.id.text_view_person_name),
                titleTextView = view.findViewById(R.id.text_view_person_title),
                departmentTextView = view.findViewById(R.id.text_view_person_department),
                phoneTextView = view.findViewById(R.id.text_view_person_phone),
                emailTextView = view.findViewById(R.id.text_view_person_email);

        nameTextView.setText(getName());
        showOrHide(titleTextView, DirectorySearchAdapter.firstValue(person.getTitle()));
        showOrHide(departmentTextView, DirectorySearchAdapter.firstValue(person.getDepartment()));

        setupPhone(phoneTextView);
        setupEmail(emailTextView);
        setupFavorite();

        return view;
    }

    /**
     * The common name, or the given name and surname when the person has no cn.
     */
    private String getName() {
        String name = DirectorySearchAdapter.firstValue(person.getCn());
        if (name.isEmpty()) {
            name = (DirectorySearchAdapter.firstValue(person.getGivenName()) + " " + DirectorySearchAdapter.firstValue(person.getSn())).trim();
        }
        return name;
    }

    private void setupPhone(TextView phoneTextView) {
        final String phone = DirectorySearchAdapter.firstValue(person.getTelephoneNumber());
        View phoneRow = view.findViewById(R.id.linear_layout_person_phone);

        // Without a number the whole row is hidden rather than left blank.
        if (phone.isEmpty()) {
            phoneRow.setVisibility(View.GONE);
            return;
        }

        phoneTextView.setText(phone);
        phoneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL fills in the dialer and does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(String.format("tel:%s", phone)));
                startActivity(intent);
            }
        });
    }

    private void setupEmail(TextView emailTextView) {
        final String email = DirectorySearchAdapter.firstValue(person.getMail());
        View emailRow = view.findViewById(R.id.linear_layout_person_email);

        if (email.isEmpty()) {
            emailRow.setVisibility(View.GONE);
            return;
        }

        emailTextView.setText(email);
        emailRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a "mailto" URI, ACTION_SENDTO is handled by mail apps only. The chooser asks
                // for a mail app every time.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                startActivity(Intent.createChooser(emailIntent, "Choose your mail application"));
            }
        });
    }

    private void setupFavorite() {
        final ImageButton favoriteButton = view.findViewById(R.id.image_button_person_favorite);
        // Favorites are keyed by the first cn value, as in the search list.
        final String userId = DirectorySearchAdapter.firstValue(person.getCn());

        DirectoryFavoritesHelper.toggleFavoriteIcon(userId, favoriteButton, getActivity());

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DirectoryFavoritesHelper.toggleFavorite(person, getActivity());
                DirectoryFavoritesHelper.toggleFavoriteIcon(userId, favoriteButton, getActivity());
            }
        });
    }

    private static void showOrHide(TextView textView, String text) {
        if (text.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
