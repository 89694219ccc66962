package com.lanrarix.addressing.v1.factory;

import com.lanrarix.addressing.common.Feature;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.Capabilities;
import com.lanrarix.addressing.v1.LookupType;
import com.lanrarix.addressing.v1.Preferences;
import com.lanrarix.addressing.v1.model.KeyValue;
import com.lanrarix.addressing.v1.model.ParsedResponse;
import com.lanrarix.addressing.v1.model.PredictionResponse;
import com.lanrarix.addressing.v1.model.RequestAddress;
import com.lanrarix.addressing.v1.model.Response;

import java.util.List;

/**
 * Stand-in for the addressing SDK that loads the plug-in.
 */
public interface Addresser extends AutoCloseable {

    List<Feature> features(String name);

    Response verify(RequestAddress requestAddress, Preferences preferences) throws AddressingException;

    Response geocode(RequestAddress requestAddress, Preferences preferences) throws AddressingException;

    ParsedResponse parse(RequestAddress requestAddress, Preferences preferences) throws AddressingException;

    PredictionResponse predict(RequestAddress requestAddress, Preferences preferences) throws AddressingException;

    Response lookup(LookupType lookupType, Preferences preferences, KeyValue... keyValue) throws AddressingException;

    Response reverse(Double x, Double y, String country, Preferences preferences) throws AddressingException;

    Capabilities capabilities() throws AddressingException;
}
