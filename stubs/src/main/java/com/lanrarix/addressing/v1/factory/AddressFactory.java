package com.lanrarix.addressing.v1.factory;

import com.lanrarix.addressing.configuration.AddressingConfiguration;
import com.lanrarix.addressing.v1.AddressingException;

/**
 * Stand-in for the addressing SDK that loads the plug-in. The host finds its plug-ins through
 * java.util.ServiceLoader.
 */
public interface AddressFactory {

    String label();

    Addresser getAddresser(AddressingConfiguration addressingConfiguration) throws AddressingException;

    int priority();
}
