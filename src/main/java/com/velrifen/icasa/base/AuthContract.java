/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package com.velrifen.icasa.base;

public interface AuthContract {
}
