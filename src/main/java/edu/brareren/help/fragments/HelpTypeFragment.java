/*
 * Shows a form for reporting a problem under one help type and sends it to the help service as
 * plain-text request parts. onCreateView inflates the layout and reads the HelpType from the
 * arguments; onViewCreated wires one button that opens HelpExpectationFragment for the same type
 * and a submit button that checks the problem field before sending. Blank optional fields are sent
 * as null parts. On success the activity goes back twice and hides its action bar; an error status
 * sends the user home.
 */
package edu.brareren.help.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import edu.brareren.common.helpers.FragmentHelper;
import edu.brareren.common.helpers.SendHomeHelper;
import edu.brareren.common.helpers.ToastHelper;
import edu.brareren.common.models.help.HelpType;
import edu.brareren.common.services.MobileAPI;
import edu.brareren.help.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpTypeFragment extends Fragment {

    /**
     * Set only when onCreateView runs without saved state; otherwise it stays null, and null is
     * what onCreateView returns.
     */
    View view;
    /**
     * Read from the arguments in onCreateView and used by both buttons; the submit sends its id.
     */
    HelpType type;
    Button expectationButton, submitButton;
    EditText problem, name, phone, email;

    /**
     * Stored as a Serializable under "type", the key onCreateView reads back.
     */
    public static HelpTypeFragment newInstance(HelpType type) {

        Bundle args = new Bundle();
        args.putSerializable("type", type);

        HelpTypeFragment fragment = new HelpTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A restored fragment skips setup and sends the user home.
        if (savedInstanceState == null) {
            view = inflater.inflate(R.layout.fragment_help_type, container, false);

            type = (HelpType) getArguments().getSerializable("type");

            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(type.getName());
        } else {
            SendHomeHelper.sendHomeNoMsg(getActivity());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Setup UI stuff
        expectationButton = (Button) view.findViewById(R.id.button_help_expectation);
        submitButton = (Button) view.findViewById(R.id.button_help_submit);
        problem = (EditText) view.findViewById(R.id.edit_text_problem);
        name = (EditText) view.findViewById(R.id.edit_text_name);
        phone = (EditText) view.findViewById(R.id.edit_text_phone);
        email = (EditText) view.findViewById(R.id.edit_text_email);

        expectationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getFragmentManager();
                HelpExpectationFragment helpExpectationFragment = HelpExpectationFragment.newInstance(type);
                FragmentHelper.replaceFragment(fragmentManager, helpExpectationFragment, R.id.content_frame_home, true);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Do some validation
                if (problem.getText().toString().trim().isEmpty()) {
                    // Only the problem field is required; a blank or all-space entry stops the
                    // submit and moves focus back to that field.
                    ToastHelper.showCenteredToast(getActivity(), "Please enter an issue.", Toast.LENGTH_SHORT);
                    problem.requestFocus();
                } else {//If validation passed
                    // Every part is sent as text/plain, so the type id goes as its string form.
                    RequestBody requestType = RequestBody.create(MediaType.parse("text/plain"), type.getId().toString());
                    RequestBody problemDesc = RequestBody.create(MediaType.parse("text/plain"), problem.getText().toString());

                    //If empty make null, otherwise make RequestBody object
                    RequestBody nameReq = name.getText().toString().trim().isEmpty() ? null : RequestBody.create(MediaType.parse("text/plain"), name.getText().toString());
                    // Blankness is tested on the trimmed text, but the untrimmed text is sent: a
                    // name of "  " gives a null part, while " Ann " is sent as " Ann " with its
                    // spaces. The problem text above is also sent untrimmed.
                    RequestBody phoneReq = phone.getText().toString().trim().isEmpty() ? null : RequestBody.create(MediaType.parse("text/plain"), phone.getText().toString());
                    RequestBody emailReq = email.getText().toString().trim().isEmpty() ? null : RequestBody.create(MediaType.parse("text/plain"), email.getText().toString());

                    // The argument order is problem, type, name, phone, email, as the service method takes them.
                    MobileAPI.getHelpService().submit(problemDesc, requestType, nameReq, phoneReq, emailReq).enqueue(new Callback<HelpType>() {
                        @Override
                        public void onResponse(Call<HelpType> call, Response<HelpType> response) {
                            // The user may have left the form before the answer came.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                //Perform back Presses
                                ToastHelper.showCenteredToast(getActivity(), "Your submissions was successful. \n Thank you.", Toast.LENGTH_SHORT);
                                // Two back steps are taken, one per onBackPressed call, before the
                                // action bar is hidden.
                                getActivity().onBackPressed();
                                getActivity().onBackPressed();

                                ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
                            } else {
                                // A non-success status sends the user home, while a network
                                // failure below only shows the error message as a toast.
                                SendHomeHelper.sendHome("There was an error with the connection. Please try again later.", getActivity());
                            }
                        }

                        @Override
                        public void onFailure(Call<HelpType> call, Throwable t) {
                            ToastHelper.showCenteredToast(getActivity(), t.getMessage(), Toast.LENGTH_SHORT);
                        }
                    });
                }
            }
        });
    }
}
