// Stand-in for the simulation runtime, which no registry serves: written from this project's calls.
package org.colos.ejs.library.utils;

/** Translation of a model's texts. Its texts come in one language here. */
public class TranslatorUtil { }
