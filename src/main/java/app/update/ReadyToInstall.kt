package app.update

/** The update is downloaded and waits to be installed. */
object ReadyToInstall : UpdateStatus()
