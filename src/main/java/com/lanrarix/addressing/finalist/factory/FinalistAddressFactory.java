/*
 * Registers the Finalist addresser under the label finalist with priority 15, and builds a new
 * addresser, and so runs a fresh data scan, on every getAddresser call.
 */
package com.lanrarix.addressing.finalist.factory;

import com.lanrarix.addressing.configuration.AddressingConfiguration;
import com.lanrarix.addressing.finalist.FinalistAddresser;
import com.lanrarix.addressing.v1.AddressingException;
import com.lanrarix.addressing.v1.factory.AddressFactory;
import com.lanrarix.addressing.v1.factory.Addresser;

public class FinalistAddressFactory implements AddressFactory {


    @Override
    public String label() {
        return "finalist";
    }

    @Override
    public Addresser getAddresser(AddressingConfiguration addressingConfiguration) throws AddressingException {
        // The preferences come from the same configuration object that supplies the data sources.
        return new FinalistAddresser(addressingConfiguration,addressingConfiguration.getPreferences());
    }

    @Override
    public int priority() {
        return 15;
    }
}
