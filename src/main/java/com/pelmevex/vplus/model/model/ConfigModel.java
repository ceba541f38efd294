/*
 * Empty result type for the config request; Gson skips every field of the answer.
 */
package com.pelmevex.vplus.model.model;

public class ConfigModel {
}
