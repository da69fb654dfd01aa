/*
 * Narrows m2.a_2 to clients that also offer a disconnect operation.
 */
package app.client;

import m2.a_2;

public interface ConnectableClient extends a_2 {
    void disconnect();
}
